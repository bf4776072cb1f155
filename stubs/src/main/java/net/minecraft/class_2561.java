// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.*;

public class class_2561 {
    final Object content;
    class_2583 style;
    final List<class_2561> siblings = new ArrayList<>();

    class_2561(Object content) { this.content = content; }
    public static class_5250 method_43470(String text) { return new class_5250(text); }
    public Object method_10851() { return content; }
    public class_2583 method_10866() { return style; }
    public List<class_2561> method_10855() { return siblings; }

    /**
     * Flat text of content and siblings, unlike Minecraft's structured dump.
     */
    public String toString() { return content + siblings.stream().map(Object::toString).reduce("", String::concat); }
}
