// Stand-in for Minecraft's goal selector, ticked by its mob.
package net.minecraft;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_1355 {
    private final Set<class_4135> goals = new LinkedHashSet<>();
    private final Set<class_4135> running = new LinkedHashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new class_4135(priority, goal));
    }

    public Set<class_4135> method_35115() {
        return goals;
    }

    /**
     * Stops the running goals that should not continue; starts, lower numbers first, each goal that can
     * and shares no control with a running goal of the same or a lower number, stopping the others it
     * shares one with; then ticks the running goals.
     */
    void tick() {
        for (class_4135 entry : List.copyOf(running)) {
            if (!entry.goal().method_6266()) {
                stop(entry);
            }
        }
        goals.stream().sorted(Comparator.comparingInt(class_4135::priority)).forEach(entry -> {
            if (!running.contains(entry)
                && running.stream().noneMatch(other -> other.priority() <= entry.priority() && shares(other, entry))
                && entry.goal().method_6264()) {
                List.copyOf(running).stream().filter(other -> shares(other, entry)).forEach(this::stop);
                running.add(entry);
            }
        });
        running.forEach(entry -> entry.goal().method_6268());
    }

    private static boolean shares(class_4135 first, class_4135 second) {
        return !Collections.disjoint(first.goal().controls, second.goal().controls);
    }

    private void stop(class_4135 entry) {
        running.remove(entry);
        entry.goal().method_6270();
    }
}
