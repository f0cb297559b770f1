// Stand-in for Minecraft's InventoryMenu, the player's own menu.
package net.minecraft.world.inventory;

public class InventoryMenu {
    public final int containerId = 0;
}
