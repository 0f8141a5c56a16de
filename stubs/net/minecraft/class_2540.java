// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import io.netty.buffer.*;

import java.nio.charset.*;
import java.util.*;
import java.util.function.*;

public class class_2540 {
    private final ByteBuf buf = Unpooled.buffer();

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    public class_2540 method_52964(boolean value) {
        buf.writeBoolean(value);
        return this;
    }

    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The length is a four-byte int; Minecraft writes a VarInt and enforces a maximum length.
        buf.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
    }

    public <T> void method_34062(Collection<T> values, BiConsumer<class_2540, T> writer) {
        buf.writeInt(values.size());
        values.forEach(value -> writer.accept(this, value));
    }

    public <T> List<T> method_34066(Function<class_2540, T> reader) {
        List<T> values = new ArrayList<>();
        for (int size = buf.readInt(); size > 0; size--) values.add(reader.apply(this));
        return values;
    }
}
