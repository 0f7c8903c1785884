/*
 * Turns each node it is given into an endpoint pair with one fixed node, for use with Guava's
 * Function-based transforms; the mode chosen at construction sets the direction.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;

public final class EndpointPairMapper implements Function {
    public final int mode;
    public final Object node;

    public EndpointPairMapper(final Object node, final int mode) {
        this.mode = mode;
        this.node = node;
    }

    // 0: node is the target, 1: node is the source, otherwise the pair is unordered.
    @Override
    public final Object apply(final Object t) {
        switch (this.mode) {
            default: {
                return EndpointPair.unordered(this.node, t);
            }
            case 1: {
                // With mode 1 and fixed node A, an input B becomes the ordered pair from A to B.
                return EndpointPair.ordered(this.node, t);
            }
            case 0: {
                return EndpointPair.ordered(t, this.node);
            }
        }
    }
}
