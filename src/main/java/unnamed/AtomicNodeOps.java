/*
 * An operation object installed as an AtomicNode's state that carries a WaiterQueue head.
 * tryCommit inspects that queue, and setResult swaps the node's state from this operation to a
 * final value.
 */
package unnamed;

public final class AtomicNodeOps extends AtomicBase {
    public final WaiterQueue head;
    public AtomicNodeOps(WaiterQueue queue) {
        this.head=queue;
    }

    @Override
    public final void setResult(Object obj, Object obj2) {
        AtomicNode node = (AtomicNode) obj;
        // A null second argument selects UNLOCKED_STATE; otherwise the node's state becomes the
        // queue head.
        Object result = obj2==null ? Checks.UNLOCKED_STATE : this.head;
        // Retry while this operation is still the installed state
        while (!AtomicNode.stateUpdater.compareAndSet(node, this, result) && AtomicNode.stateUpdater.get(node) == this) {
        }
    }

    @Override
    public final BracketedName tryCommit(Object obj) {
        AtomicNode node = (AtomicNode) obj;
        WaiterQueue queue = this.head;
        Object next = queue.getNext();
        // Returns null only when the queue's next link points back at the queue itself; otherwise
        // it returns UNLOCK_FAILED.
        if(next == queue){
            return null;
        }
        return Checks.UNLOCK_FAILED;
    }
}
