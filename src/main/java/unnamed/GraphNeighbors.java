/*
 * Static helpers that forward to a Guava ValueGraph's successors and predecessors of one node.
 */
package unnamed;

import com.google.common.graph.ValueGraph;

public abstract class GraphNeighbors {
  public static Iterable successors(ValueGraph graph, Object node) {
    return graph.successors(node);
  }
  
  public static Iterable predecessors(ValueGraph graph, Object node) {
    return graph.predecessors(node);
  }
}
