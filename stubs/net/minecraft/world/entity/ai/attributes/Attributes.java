// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    /**
     * Only attack damage exists here.
     */
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute());
}
