// Stand-in for Minecraft's Style.
package net.minecraft;

public record class_2583(Integer color, Boolean italic) {
    public class_2583 method_36139(int color) {
        return new class_2583(color, italic);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, italic);
    }
}
