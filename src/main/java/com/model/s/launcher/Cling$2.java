package com.model.s.launcher;

/**
 * What DeferredRemovalRunnable kind 0 reads the cell layout from (this$0). Nothing starts that kind
 * and no file tells more: the plainest form.
 */
final class Cling$2 {
    final Object this$0;

    Cling$2(Object outer) {
        this.this$0 = outer;
    }
}
