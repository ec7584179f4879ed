/*
 * Hash key that pairs the ints value and parentId, the same two values the ViewInject annotation
 * holds, with equality on both.
 */
package com.dortefen.client.core.viewinjector.view;

final class ViewInfo {
    public int parentId;
    public int value;

    ViewInfo() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ViewInfo viewInfo = (ViewInfo) obj;
        if (this.value != viewInfo.value) {
            return false;
        }
        return this.parentId == viewInfo.parentId;
    }

    @Override
    public int hashCode() {
        // Equal objects share a hash; for example, value 2 and parentId 3 give 2*31+3 = 65.
        return (this.value * 31) + this.parentId;
    }
}
