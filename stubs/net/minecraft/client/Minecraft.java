// Stand-in for Minecraft's client: the player, the level and what the crosshair points at.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public LocalPlayer player;
    public ClientLevel level;
    /**
     * Always present here, unlike Minecraft, where gameMode is null outside a world.
     */
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public HitResult hitResult;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }
}
