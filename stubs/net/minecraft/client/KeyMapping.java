// Stand-in for Minecraft's KeyMapping: a named key binding that queues clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private int key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.key = key;
    }

    public String getName() { return name; }

    public void setKey(int key) { this.key = key; }

    /** A key press reaches the mapping only when it is bound to that key. */
    public void click(int pressed) {
        if (pressed == key && key != InputConstants.UNKNOWN.getValue()) clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
