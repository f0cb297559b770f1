// Stand-in for Minecraft's LocalPlayer: its inventory and the action bar, which is printed.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public final InventoryMenu inventoryMenu = new InventoryMenu();

    public LocalPlayer() { super(new EntityType<>()); }

    public Inventory getInventory() { return inventory; }

    public ItemStack getOffhandItem() { return inventory.getItem(Inventory.SLOT_OFFHAND); }

    public void displayClientMessage(Component message, boolean actionBar) {
        // Section-sign formatting codes are stripped before printing here, whereas the game
        // renders them as styling.
        String text = message.getString().replaceAll("§.", "");
        System.out.println(actionBar ? "[action bar] " + text : "[chat] " + text);
    }
}
