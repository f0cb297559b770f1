// Stand-in for Minecraft's Entity: a type, a position and a tick count.
package net.minecraft.world.entity;

public class Entity {
    private final EntityType<?> type;
    private double x, y, z;
    public int tickCount;

    public Entity(EntityType<?> type) { this.type = type; }

    public EntityType<?> getType() { return type; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float distanceTo(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
