/*
 * Builds a single-result source from n: each subscribe wraps the observer in a ResultObserver,
 * passes it to observer.b before source.g runs, and sends anything g throws to p1.f.u and then to
 * the wrapper's onError.
 */
package com.a.a.m7;

import com.a.a.b7.l;
import com.a.a.b7.m;
import com.a.a.b7.n;

public final class SingleCreate extends l {

    public final n source;

    public SingleCreate(n source) {
        this.source = source;
    }

    @Override
    public final void b(m observer) {
        ResultObserver resultObserver = new ResultObserver(observer);
        observer.b(resultObserver);
        try {
            this.source.g(resultObserver);
        } catch (Throwable th) {
            com.a.a.p1.f.u(th);
            resultObserver.onError(th);
        }
    }
}
