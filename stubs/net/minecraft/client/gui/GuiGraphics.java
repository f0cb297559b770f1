// Stand-in for Minecraft's GuiGraphics: prints each draw call instead of rendering.
package net.minecraft.client.gui;

import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final int width;
    private final int height;

    /**
     * The size is given by the caller here, while Minecraft's GuiGraphics takes it from the
     * window's scaled size.
     */
    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }

    public int guiHeight() { return height; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        draw(String.format("fill %d,%d..%d,%d %08x", x1, y1, x2, y2, color));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        draw("item " + stack.getItem() + " at " + x + "," + y);
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        draw("decorations " + stack.getItem() + " at " + x + "," + y);
    }

    private void draw(String what) {
        System.out.println("[gui] " + what);
    }
}
