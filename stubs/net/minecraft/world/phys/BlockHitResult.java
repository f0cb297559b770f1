// Stand-in for Minecraft's BlockHitResult; a miss is the sky.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Keeps no hit location or face, unlike the game's.
 */
public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    private final boolean miss;

    public BlockHitResult(BlockPos pos) { this(pos, false); }

    private BlockHitResult(BlockPos pos, boolean miss) {
        this.pos = pos;
        this.miss = miss;
    }

    public static BlockHitResult miss(BlockPos pos) { return new BlockHitResult(pos, true); }

    @Override
    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }

    public BlockPos getBlockPos() { return pos; }
}
