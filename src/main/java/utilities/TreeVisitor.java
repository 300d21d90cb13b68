package utilities;

import core.NodePath;

// Visits the values of a tree; each call returns the accumulator for the next.
public interface TreeVisitor {
    Object onNodeValue(NodePath path, Object value, Object accumulator);
}
