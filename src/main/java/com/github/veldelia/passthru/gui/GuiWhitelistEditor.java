/*
 * Edits a working copy of the whitelist. The constructor copies PassThroughConfig.whitelist, and
 * Add, Remove, Import, Enter and Clear All change only that copy. The close override then writes
 * the copy back into the shared list, rebuilds the cache and saves. The inner WhitelistSlot draws
 * the copy and stores the clicked row in selectedIndex, which Remove uses. Clear All needs two
 * presses, and any add, remove, import or typing in between cancels the pending confirmation.
 */
package com.github.veldelia.passthru.gui;

import com.github.veldelia.passthru.config.PassThroughConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.item.Item;

import org.lwjgl.input.Keyboard;

public class GuiWhitelistEditor extends GuiScreen {
    private final GuiScreen parentScreen;

    private WhitelistSlot listSlot;
    private GuiTextField itemInputField;
    private GuiButton clearAllButton;
    private ArrayList<String> items;
    /**
     * -1 means no row is selected; it is reset after a removal so it cannot point at the row that
     * shifted into the removed slot.
     */
    private int selectedIndex = -1;
    /**
     * True between the first and second press of Clear All.
     */
    private boolean confirmClear = false;

    public GuiWhitelistEditor(GuiScreen parent) {
        this.parentScreen = parent;
        // A copy, so the shared list is changed only when the close override writes it back.
        this.items = new ArrayList<>(PassThroughConfig.whitelist);
    }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();
        // Key repeat is turned on while the text field is in use and turned off again in the close
        // override.
        Keyboard.enableRepeatEvents(true);

        // Recreated on each rebuild so the list takes the screen's current width and height.
        this.listSlot = new WhitelistSlot();

        int center = this.field_146294_l / 2;
        // Rows are measured from the bottom edge: the field and Add sit at height-55, the other
        // buttons at height-30, below the list that ends at height-80.
        int row1Y = this.field_146295_m - 55;
        int row2Y = this.field_146295_m - 30;

        int textFieldX = center - 100;
        // Add starts 5 px right of the 140 px field: the field spans center-100 to center+40, and
        // Add spans center+45 to center+105.
        int addButtonX = textFieldX + 145;

        this.itemInputField = new GuiTextField(0, this.field_146289_q, textFieldX, row1Y, 140, 20);
        this.itemInputField.func_146203_f(256);
        // Focused from the start, so typing goes straight into the field.
        this.itemInputField.func_146195_b(true);

        this.field_146292_n.add(new GuiButton(1, addButtonX, row1Y, 60, 20, "Add"));
        this.field_146292_n.add(new GuiButton(2, addButtonX, row2Y, 60, 20, "Remove"));
        this.field_146292_n.add(new GuiButton(3, center - 120, row2Y, 80, 20, "Import"));
        this.field_146292_n.add(new GuiButton(4, center - 30, row2Y, 60, 20, "Done"));

        // Anchored to the top-right corner, 90 px in from the right edge.
        this.clearAllButton = new GuiButton(5, this.field_146294_l - 90, 10, 80, 20, "Clear All");
        this.field_146292_n.add(this.clearAllButton);
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
        // The contents are replaced in place, so the static field keeps pointing at the same list
        // object.
        PassThroughConfig.whitelist.clear();
        PassThroughConfig.whitelist.addAll(items);
        PassThroughConfig.updateCache();
        PassThroughConfig.save();
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case 1: resetClearConfirmation(); addItem(); break;
            case 2: resetClearConfirmation(); removeSelectedItem(); break;
            case 3: resetClearConfirmation(); importFromClipboard(); break;
            case 4: saveAndClose(); break;
            case 5: handleClearAll(); break;
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Escape goes through saveAndClose, so it returns to the parent screen just as Done does.
        if (keyCode == Keyboard.KEY_ESCAPE) {
            saveAndClose();
            return;
        }

        // Keys reach the field only while it has focus; Enter adds the typed ID instead of passing
        // the key on.
        if (this.itemInputField.func_146206_l()) {
            if (keyCode == Keyboard.KEY_RETURN) {
                addItem();
            } else {
                resetClearConfirmation();
                this.itemInputField.func_146201_a(typedChar, keyCode);
            }
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // The click is forwarded to the text field after the buttons have handled it.
        this.itemInputField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_73876_c() {
        this.itemInputField.func_146178_a();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // The list is drawn first, so the titles, the field and then the buttons are painted over
        // it.
        this.listSlot.func_148128_a(mouseX, mouseY, partialTicks);
        this.func_73732_a(this.field_146289_q, "Whitelist Editor", this.field_146294_l / 2, 10, 0xFFFFFF);
        this.func_73732_a(this.field_146289_q, "Import supports comma/newline separated IDs from Clipboard", this.field_146294_l / 2, 22, 0xAAAAAA);
        this.func_73731_b(this.field_146289_q, "Add Item ID:", this.field_146294_l / 2 - 100, this.field_146295_m - 69, 0xA0A0A0);
        this.itemInputField.func_146194_f();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        // Mouse input is also passed to the list after the screen's own handling.
        this.listSlot.func_178039_p();
    }

    /**
     * Numeric strings, negative ones included, are checked by item number; any other input must
     * contain a colon before a name lookup. A lookup that throws counts as invalid.
     */
    private boolean isValidItem(String id) {
        if (id == null || id.isEmpty()) {
            return false;
        }

        if (id.matches("^-?\\d+$")) {
            try {
                int numericId = Integer.parseInt(id);
                Item item = Item.func_150899_d(numericId);
                return item != null;
            } catch (Exception e) {
                return false;
            }
        }

        if (!id.contains(":")) {
            return false;
        }

        try {
            Item item = Item.func_111206_d(id);
            return item != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Maps one import token to a stored entry. A numeric token becomes the registry name of the
     * item with that number. A token containing a colon is kept as typed if it resolves to an
     * item. Anything else, such as "stick", gives null and is dropped.
     */
    private String convertToRegistryName(String input) {
        if (input == null || input.isEmpty()) return null;

        // A digit string too large for an int fails to parse and is caught, giving null.
        if (input.matches("^-?\\d+$")) {
            try {
                int numericId = Integer.parseInt(input);
                Item item = Item.func_150899_d(numericId);
                if (item == null) return null;

                String registryName = Item.field_150901_e.func_177774_c(item).toString();
                if (registryName == null || registryName.isEmpty()) return null;

                return registryName;
            } catch (Exception e) {
                return null;
            }
        }

        if (input.contains(":")) {
            try {
                Item item = Item.func_111206_d(input);
                if (item == null) return null;
                // Returned as typed, not re-read from the registry.
                return input;
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    /**
     * Unlike import, there is no numeric or colon rule: the trimmed text goes straight to a name
     * lookup, and the stored entry is the registry's own name for the item. An unknown ID plays a
     * low bass note. A duplicate changes nothing, keeps the typed text and plays no sound.
     */
    private void addItem() {
        String input = this.itemInputField.func_146179_b().trim();
        if (input.isEmpty()) return;

        Item item = Item.func_111206_d(input);
        if (item == null) {
            // Sounds are played through the player, so they are skipped when no player or world
            // exists.
            if (this.field_146297_k.field_71439_g != null && this.field_146297_k.field_71441_e != null) {
                this.field_146297_k.field_71439_g.func_85030_a("note.bass", 0.5F, 0.5F);
            }
            return;
        }

        String registryName = Item.field_150901_e.func_177774_c(item).toString();

        if (!items.contains(registryName)) {
            items.add(registryName);
            this.itemInputField.func_146180_a("");
            if (this.field_146297_k.field_71439_g != null && this.field_146297_k.field_71441_e != null) {
                this.field_146297_k.field_71439_g.func_85030_a("random.click", 1.0F, 1.0F);
            }
        }
    }

    private void removeSelectedItem() {
        // The bounds check stops a stale or -1 index from reaching remove.
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            items.remove(selectedIndex);
            selectedIndex = -1;
        }
    }

    private void importFromClipboard() {
        try {
            java.awt.datatransfer.Clipboard clipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
            String clipboardData = (String) clipboard.getData(java.awt.datatransfer.DataFlavor.stringFlavor);
            if (clipboardData == null || clipboardData.trim().isEmpty()) return;

            // The set is seeded with the current entries, so duplicates are dropped. Because the
            // list is rebuilt from this set, its order afterwards follows the set's iteration
            // order.
            Set<String> uniqueItems = new HashSet<>(items);
            // Splits on runs of commas, CR and LF: "minecraft:stick,\n5" gives the two tokens
            // "minecraft:stick" and "5". Spaces do not split, so "a:b c:d" stays one token.
            String[] tokens = clipboardData.split("[,\\n\\r]+");

            for (String token : tokens) {
                String trimmed = token.trim();
                if (!trimmed.isEmpty()) {
                    String converted = convertToRegistryName(trimmed);
                    if (converted != null && !uniqueItems.contains(converted)) {
                        uniqueItems.add(converted);
                    }
                }
            }

            // The list is replaced only after every token has been parsed, so a clipboard that
            // fails to read, for example non-text content, leaves it unchanged.
            items.clear();
            items.addAll(uniqueItems);
        } catch (Exception ignored) {}
    }

    private void handleClearAll() {
        // The first press only arms the button and relabels it; the second press clears the list.
        if (!confirmClear) {
            confirmClear = true;
            clearAllButton.field_146126_j = "Confirm?";
        } else {
            items.clear();
            selectedIndex = -1;
            resetClearConfirmation();
        }
    }

    private void resetClearConfirmation() {
        if (confirmClear) {
            confirmClear = false;
            clearAllButton.field_146126_j = "Clear All";
        }
    }

    private void saveAndClose() {
        // Only switches back to the parent screen; writing the list back is left to the close
        // override.
        this.field_146297_k.func_147108_a(this.parentScreen);
    }

    /**
     * Scrollable list of the working copy, with 20 px rows between y = 40 and height-80, sized
     * from the outer screen when created.
     */
    class WhitelistSlot extends GuiSlot {
        public WhitelistSlot() {
            super(GuiWhitelistEditor.this.field_146297_k, GuiWhitelistEditor.this.field_146294_l, GuiWhitelistEditor.this.field_146295_m, 40, GuiWhitelistEditor.this.field_146295_m - 80, 20);
        }

        @Override
        protected int func_148127_b() {
            return GuiWhitelistEditor.this.items.size();
        }

        @Override
        protected void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
            // Single and double clicks both just select the row.
            GuiWhitelistEditor.this.selectedIndex = slotIndex;
        }

        @Override
        protected boolean func_148131_a(int slotIndex) {
            // Highlights exactly the row stored in selectedIndex.
            return slotIndex == GuiWhitelistEditor.this.selectedIndex;
        }

        @Override
        protected void func_148123_a() {
            // Paints the outer screen's background behind the list.
            GuiWhitelistEditor.this.func_146276_q_();
        }

        @Override
        protected void func_180791_a(int slotIndex, int xPos, int yPos, int heightIn, int mouseXIn, int mouseYIn) {
            String item = GuiWhitelistEditor.this.items.get(slotIndex);
            // Text is trimmed to the row width minus 14 so long IDs stay inside the row.
            int maxTextWidth = this.func_148139_c() - 14;
            String trimmedText = GuiWhitelistEditor.this.field_146289_q.func_78269_a(item, maxTextWidth);
            // The 5 px and 3 px offsets place the text inside the 20 px row.
            GuiWhitelistEditor.this.field_146289_q.func_175063_a(trimmedText, xPos + 5, yPos + 3, 0xFFFFFF);
        }
    }
}
