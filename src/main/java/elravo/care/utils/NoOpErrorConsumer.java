/*
 * Shared do-nothing handler that serves both as an RxJava Consumer and as a view-animation stop
 * listener: accept casts its argument to Throwable and drops it, and onStop is empty.
 */
package elravo.care.utils;

import com.github.florent37.viewanimator.AnimationListener;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer, AnimationListener.Stop {
    public static final NoOpErrorConsumer instance0 =  new NoOpErrorConsumer(0);
    public static final NoOpErrorConsumer instance1 =  new NoOpErrorConsumer(1);
    public static final NoOpErrorConsumer instance2 =  new NoOpErrorConsumer(2);
    public static final NoOpErrorConsumer instance3 =  new NoOpErrorConsumer(3);
    public final int code;
    @Override
    public final void accept(Object e) {
        // Every code reaches a branch that only casts, so the only observable effect is a
        // ClassCastException for a non-Throwable argument; null passes.
        switch (this.code){
           case 0: {
               Throwable it = (Throwable) e;
               return;
           }
           case 1: {
               Throwable it = (Throwable) e;
               return;
           }
           default: {
               Throwable it = (Throwable) e;
               return;
           }
        }
    }

    public NoOpErrorConsumer(int code){
        this.code = code;
    }

    @Override
    public final void onStop() {
    }
}
