// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.function.*;

public class class_5250 implements class_2561 {
    private final StringBuilder text;
    private class_2583 style = new class_2583(null, null);

    class_5250(String text) {
        this.text = new StringBuilder(text);
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        // Keeps only the sibling's text; Minecraft keeps the styled sibling.
        text.append(sibling.getString());
        return this;
    }

    @Override
    public String getString() {
        return text.toString();
    }
}
