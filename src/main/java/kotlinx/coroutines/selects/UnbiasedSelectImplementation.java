/*
 * Select implementation that registers its clauses in random order: t and u only record each
 * clause as ClauseData, and q shuffles the list, registers every entry, then hands off to the
 * superclass. The list is cleared in a finally block, so it is emptied even when registration
 * throws.
 */
package kotlinx.coroutines.selects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UnbiasedSelectImplementation<R> extends SelectImplementation<R> {
    @NotNull
    private List<SelectImplementation<R>.ClauseData> clausesToRegister = new ArrayList<>();

    @Override
    @Nullable
    public final Object q(@NotNull Continuation<? super R> continuation) {
        try {
            // Register the collected clauses in random order
            Collections.shuffle(this.clausesToRegister);
            for (SelectImplementation<R>.ClauseData clauseData : this.clausesToRegister) {
                w(clauseData, false);
            }
        } finally {
            this.clausesToRegister.clear();
        }
        // super.q runs only after all collected clauses have been registered.
        return super.q(continuation);
    }

    @Override
    public final void t(@NotNull SelectClause0 selectClause0, @NotNull Function1<? super Continuation<? super R>, ? extends Object> function1) {
        SelectClause0Impl selectClause0Impl = (SelectClause0Impl) selectClause0;
        this.clausesToRegister.add(new SelectImplementation.ClauseData(selectClause0Impl.b(), selectClause0Impl.a(), selectClause0Impl.d(), SelectKt.f(), function1, selectClause0Impl.c()));
    }

    @Override
    public final <Q> void u(@NotNull SelectClause1<? extends Q> selectClause1, @NotNull Function2<? super Q, ? super Continuation<? super R>, ? extends Object> function2) {
        // For one-result clauses the fourth argument is null, while no-result clauses pass
        // SelectKt.f() in that position.
        this.clausesToRegister.add(new SelectImplementation.ClauseData(selectClause1.b(), selectClause1.a(), selectClause1.d(), (Object) null, function2, selectClause1.c()));
    }

    protected UnbiasedSelectImplementation() {
        super(null);
    }
}
