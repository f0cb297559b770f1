// Stand-in for Minecraft's Block; block tags are keyed by it.
package net.minecraft.world.level.block;

public class Block {
}
