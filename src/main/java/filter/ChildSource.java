package filter;

// Where a filter could read children it does not hold; the filters here need none.
public interface ChildSource {
}
