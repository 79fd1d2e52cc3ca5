/*
 * Plain holder grouping a workout session with its rower data list and summary.
 */
package org.solvofen.rowmate.data;

import java.util.List;

public class WorkoutWithData {
    public WorkoutSession session;

    public List<RowerData> dataList;

    public WorkoutSummary summary;
}
