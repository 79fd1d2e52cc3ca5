/*
 * Adapts a chart field to a shared Listener: extract passes the stored source id along with each
 * RowerData, so one listener can serve several fields and tell them apart.
 */
package org.solvofen.rowmate.generated.callback;

import org.solvofen.rowmate.data.RowerData;
import org.solvofen.rowmate.ui.views.RowerChartView;

public final class RowerDataField implements RowerChartView.RowerDataField {
  final Listener mListener;

  final int mSourceId;

  public RowerDataField(final Listener listener, final int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public Integer extract(final RowerData data) {
    return mListener._internalCallbackExtract(mSourceId, data);
  }

  public interface Listener {
    Integer _internalCallbackExtract(int sourceId, RowerData data);
  }
}
