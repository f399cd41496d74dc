package unnamed;

public final class RemovedMarker {
    public final Node node;
    public RemovedMarker(Node node){
        this.node=node;
    }
    @Override
    public final String toString(){
        // Example: a null node renders as "Removed[null]".
        return "Removed[" + this.node + "]";
    }
}
