/*
 * Main settings screen with three toggle buttons for the master switch, attacking and
 * notifications, and further buttons to open the whitelist editor, open the controls screen and
 * close. Each toggle flips its PassThroughConfig field, relabels its own button in place and saves
 * at once, so changes persist even if Done is never pressed. The whitelist editor and the controls
 * screen receive this screen as their parent so they can return to it.
 */
package com.github.veldelia.passthru.gui;

import com.github.veldelia.passthru.config.PassThroughConfig;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiScreen;

public class GuiPassthroughMenu extends GuiScreen {
    private GuiButton toggleEnabledButton;
    private GuiButton toggleAttackingButton;
    private GuiButton toggleNotificationsButton;

    @Override
    public void func_73866_w_() {
        // Clearing first keeps repeated runs of this method from stacking duplicate buttons.
        this.field_146292_n.clear();
        int centerX = this.field_146294_l / 2;
        int startY = this.field_146295_m / 4;

        // Labels are read from the current config, so a change made with the toggle key shows up
        // whenever the buttons are rebuilt.
        String enabledText = "Enabled: " + (PassThroughConfig.masterEnabled ? "ON" : "OFF");
        String attackingText = "Allow Attacking: " + (PassThroughConfig.allowAttacking ? "ON" : "OFF");
        String notificationsText = "Show Notifications: " + (PassThroughConfig.showNotifications ? "ON" : "OFF");

        // All buttons are 200 px wide and centred; the toggles are spaced 25 px apart.
        toggleEnabledButton = new GuiButton(1, centerX - 100, startY, 200, 20, enabledText);
        toggleAttackingButton = new GuiButton(2, centerX - 100, startY + 25, 200, 20, attackingText);
        toggleNotificationsButton = new GuiButton(3, centerX - 100, startY + 50, 200, 20, notificationsText);

        this.field_146292_n.add(toggleEnabledButton);
        this.field_146292_n.add(toggleAttackingButton);
        this.field_146292_n.add(toggleNotificationsButton);

        // The extra 10 px gap sets the navigation buttons apart from the toggles. Their IDs (4, 6,
        // 5) do not follow their screen order; the switch below dispatches by ID, not by position.
        this.field_146292_n.add(new GuiButton(4, centerX - 100, startY + 85, 200, 20, "Edit Whitelist"));
        this.field_146292_n.add(new GuiButton(6, centerX - 100, startY + 110, 200, 20, "Configure Keybinds"));
        this.field_146292_n.add(new GuiButton(5, centerX - 100, startY + 145, 200, 20, "Done"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case 1:
                PassThroughConfig.masterEnabled = !PassThroughConfig.masterEnabled;
                button.field_146126_j = "Enabled: " + (PassThroughConfig.masterEnabled ? "ON" : "OFF");
                PassThroughConfig.save();
                break;
            case 2:
                PassThroughConfig.allowAttacking = !PassThroughConfig.allowAttacking;
                button.field_146126_j = "Allow Attacking: " + (PassThroughConfig.allowAttacking ? "ON" : "OFF");
                PassThroughConfig.save();
                break;
            case 3:
                PassThroughConfig.showNotifications = !PassThroughConfig.showNotifications;
                button.field_146126_j = "Show Notifications: " + (PassThroughConfig.showNotifications ? "ON" : "OFF");
                PassThroughConfig.save();
                break;
            case 4:
                this.field_146297_k.func_147108_a(new GuiWhitelistEditor(this));
                break;
            case 5:
                PassThroughConfig.save();
                // Passing null closes the menu and returns to the game.
                this.field_146297_k.func_147108_a(null);
                break;
            case 6:
                this.field_146297_k.func_147108_a(new GuiControls(this, this.field_146297_k.field_71474_y));
                break;
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        // The title is centred horizontally at y = 20 in white.
        this.func_73732_a(this.field_146289_q, "PassThrough Settings", this.field_146294_l / 2, 20, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_146281_b() {
        // Saves once more, so any state flipped elsewhere while this screen was open is written
        // too.
        PassThroughConfig.save();
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
