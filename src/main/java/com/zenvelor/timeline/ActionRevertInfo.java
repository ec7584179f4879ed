/*
 * Holds one undo snapshot: the absolute timeline time it was taken at, the actions that restore
 * it, and a string-keyed table of action records paired with that list. Because it is
 * Serializable, the list and table contents must also be serializable before a snapshot can be
 * written out.
 */
package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;

public class ActionRevertInfo implements Serializable {
  // 此快照的时间点，时间轴绝对时间
  public long recordAt;
  // 此快照恢复操作列表
  public LinkedList<BaseAction> actions;
  // 和actions成对关系的表
  public HashMap<String, ActionRecord> actionsTable;

  ActionRevertInfo(long recordAt,
                   LinkedList<BaseAction> actions,
                   HashMap<String, ActionRecord> actionsTable) {
    this.recordAt = recordAt;
    this.actions = actions;
    this.actionsTable = actionsTable;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("ActionRevertInfo{");
    sb.append("recordAt=").append(recordAt);
    sb.append("actions=").append(actions.toString());
    sb.append(", actionsTable=").append(actionsTable.toString());
    sb.append('}');
    return sb.toString();
  }
}
