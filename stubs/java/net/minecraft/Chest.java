// Stand-in for Minecraft's chest: a block entity that is an inventory of item stacks.
package net.minecraft;

import java.util.List;

public class Chest extends class_2586 implements class_1263 {
    public final List<class_1799> stacks;
    public boolean dirty;

    public Chest(class_1799... stacks) {
        this.stacks = List.of(stacks);
    }

    public int count(class_1792 item) {
        return stacks.stream().filter(stack -> stack.method_31574(item)).mapToInt(stack -> stack.count).sum();
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void method_5431() {
        dirty = true;
    }
}
