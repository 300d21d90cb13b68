package j0;

import futures.Completer;

public interface j_2 extends futures.CompleterResolver {
    Object L(i_2 completer);

    @Override
    default Object attachCompleter(Completer completer) {
        return L((i_2) completer);
    }
}
