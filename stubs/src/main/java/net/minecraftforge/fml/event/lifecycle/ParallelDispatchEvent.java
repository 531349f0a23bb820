// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

// Enqueued work runs after the post (ModLoader.post calls runEnqueuedWork).
public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        work.add(() -> { runnable.run(); future.complete(null); });
        return future;
    }

    public void runEnqueuedWork() {
        List<Runnable> todo = List.copyOf(work);
        work.clear();
        todo.forEach(Runnable::run);
    }
}
