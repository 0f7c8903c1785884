/*
 * Maintains a singly linked queue of timeout nodes behind a shared sentinel head, ordered by time
 * left, plus the waiting logic a watchdog thread runs against it. schedule creates the sentinel
 * and starts the daemon watchdog on first use, stamps the node's absolute timeout and inserts it
 * in order. remove unlinks a node, and takeNext waits until the front node expires and then
 * detaches it. All three methods share the head and one condition object.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class AsyncTimeoutQueue {
    public static final void schedule(AsyncTimeoutQueue asyncTimeoutQueue, AsyncTimeoutNode asyncTimeoutNode, long timeoutNanos, boolean hasDeadline) {
        if (AsyncTimeoutNode.access$getHead$cp() == null) {
            AsyncTimeoutNode.access$setHead$cp(new AsyncTimeoutNode());
            WatchdogThread watchdogThread = new WatchdogThread("Okio Watchdog");
            watchdogThread.setDaemon(true);
            watchdogThread.start();
        }
        long nanoTime = System.nanoTime();
        // When both limits are set the earlier one wins: with now 1000, timeout 500 and deadline
        // 1200, min(500, 200) + 1000 = 1200. When neither is set, the call is an error.
        if (timeoutNanos != 0 && hasDeadline) {
            AsyncTimeoutNode.access$setTimeoutAt$p(asyncTimeoutNode, Math.min(timeoutNanos, asyncTimeoutNode.deadlineNanoTime() - nanoTime) + nanoTime);
        } else if (timeoutNanos != 0) {
            AsyncTimeoutNode.access$setTimeoutAt$p(asyncTimeoutNode, nanoTime + timeoutNanos);
        } else if (hasDeadline) {
            AsyncTimeoutNode.access$setTimeoutAt$p(asyncTimeoutNode, asyncTimeoutNode.deadlineNanoTime());
        } else {
            throw new AssertionError();
        }
        long remainingNanos = AsyncTimeoutNode._access$remainingNanos(asyncTimeoutNode, nanoTime);
        // Insert the node so the queue stays sorted by remaining time.
        AsyncTimeoutNode prev = AsyncTimeoutNode.access$getHead$cp();
        while (true) {
            if (AsyncTimeoutNode.access$getNext$p(prev) == null) {
                break;
            }
            AsyncTimeoutNode next = AsyncTimeoutNode.access$getNext$p(prev);
            // Nodes with equal remaining time keep arrival order, because the walk stops only at a
            // node with strictly more time left.
            if (remainingNanos < AsyncTimeoutNode._access$remainingNanos(next, nanoTime)) {
                break;
            }
            prev = AsyncTimeoutNode.access$getNext$p(prev);
        }
        AsyncTimeoutNode.access$setNext$p(asyncTimeoutNode, AsyncTimeoutNode.access$getNext$p(prev));
        AsyncTimeoutNode.access$setNext$p(prev, asyncTimeoutNode);
        // Only a new front node changes how long the watchdog should wait, so the condition is
        // signalled only in that case.
        if (prev == AsyncTimeoutNode.access$getHead$cp()) {
            AsyncTimeoutNode.access$getCondition$cp().signal();
        }
    }

    public static final void remove(AsyncTimeoutQueue asyncTimeoutQueue, AsyncTimeoutNode asyncTimeoutNode) {
        // The walk tests each node's successor, so the sentinel head itself can never match; a
        // node that is not in the queue raises IllegalStateException.
        for (AsyncTimeoutNode head = AsyncTimeoutNode.access$getHead$cp(); head != null; head = AsyncTimeoutNode.access$getNext$p(head)) {
            if (AsyncTimeoutNode.access$getNext$p(head) == asyncTimeoutNode) {
                AsyncTimeoutNode.access$setNext$p(head, AsyncTimeoutNode.access$getNext$p(asyncTimeoutNode));
                AsyncTimeoutNode.access$setNext$p(asyncTimeoutNode, (AsyncTimeoutNode) null);
                return;
            }
        }
        throw new IllegalStateException("node was not found in the queue");
    }

    // Returns the head when the queue stayed idle long enough, null when the caller should check again.
    public static AsyncTimeoutNode takeNext() throws InterruptedException {
        AsyncTimeoutNode head = AsyncTimeoutNode.access$getHead$cp();
        AsyncTimeoutNode node = AsyncTimeoutNode.access$getNext$p(head);
        // With an empty queue it waits up to the idle timeout. It returns null if a node arrived
        // or the wait ended early, and returns the sentinel itself only after a full idle period
        // with nothing queued.
        if (node == null) {
            long nanoTime = System.nanoTime();
            AsyncTimeoutNode.access$getCondition$cp().await(AsyncTimeoutNode.access$getIDLE_TIMEOUT_MILLIS$cp(), TimeUnit.MILLISECONDS);
            AsyncTimeoutNode currentHead = AsyncTimeoutNode.access$getHead$cp();
            if (AsyncTimeoutNode.access$getNext$p(currentHead) != null || System.nanoTime() - nanoTime < AsyncTimeoutNode.access$getIDLE_TIMEOUT_NANOS$cp()) {
                return null;
            }
            return AsyncTimeoutNode.access$getHead$cp();
        }
        long remainingNanos = AsyncTimeoutNode._access$remainingNanos(node, System.nanoTime());
        // If the front node is not due yet, it waits for that node's remaining time and returns
        // null so the caller re-checks, since a newer front node may have been inserted meanwhile.
        if (remainingNanos > 0) {
            AsyncTimeoutNode.access$getCondition$cp().await(remainingNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        AsyncTimeoutNode currentHead = AsyncTimeoutNode.access$getHead$cp();
        // The node is due, so it is unlinked from the front and marked with state 2 before being
        // returned.
        AsyncTimeoutNode.access$setNext$p(currentHead, AsyncTimeoutNode.access$getNext$p(node));
        AsyncTimeoutNode.access$setNext$p(node, (AsyncTimeoutNode) null);
        AsyncTimeoutNode.access$setState$p(node, 2);
        return node;
    }
}
