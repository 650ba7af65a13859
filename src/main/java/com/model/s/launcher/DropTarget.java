package com.model.s.launcher;

/** Something an item can be dropped on. */
public interface DropTarget {
    /** One drag: the item carried and how its view is cleaned up after the drop. */
    class DragObject {
        public Object dragInfo;
        public DragSource dragSource;
        /** Whether the dragged view stays up until the drop's animation has ended. */
        public boolean deferDragViewCleanupPostAnimation = true;
    }
}
