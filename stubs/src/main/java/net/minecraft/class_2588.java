// Stand-in for Minecraft's TranslatableTextContent.
package net.minecraft;

public record class_2588(String key) {
    public String method_11022() { return key; }
    public String toString() { return key; }
}
