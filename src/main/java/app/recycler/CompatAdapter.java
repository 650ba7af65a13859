package app.recycler;

import adapters.BaseContentAdapter;

/**
 * The sidebar editor's name for BaseContentAdapter: rows are made by onCreateContentView and
 * wrapped by onCompatCreateViewHolder.
 */
public abstract class CompatAdapter extends BaseContentAdapter {
}
