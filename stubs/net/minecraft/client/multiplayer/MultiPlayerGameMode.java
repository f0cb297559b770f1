// Stand-in for Minecraft's MultiPlayerGameMode: a SWAP click in the inventory menu.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    /** Swaps menu slot slotId (9-35 inventory, 36-44 hotbar) with inventory slot button (0-8 hotbar, 40 offhand). */
    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType type, LocalPlayer player) {
        Inventory inv = player.getInventory();
        int slot = slotId < 36 ? slotId : slotId - 36;
        ItemStack stack = inv.getItem(slot);
        inv.setItem(slot, inv.getItem(button));
        inv.setItem(button, stack);
    }
}
