/*
 * Forwards the "dataList" and "extractor" layout attributes to a RowerChartView, so XML supplies
 * both the rower samples to plot and which field of each sample is drawn.
 */
package org.solvofen.rowmate.adapters;

import androidx.databinding.BindingAdapter;

import java.util.List;

import org.solvofen.rowmate.data.RowerData;
import org.solvofen.rowmate.ui.views.RowerChartView;

public class RowerChartViewBindingAdapters {

    @BindingAdapter("dataList")
    public static void bindDataList(RowerChartView view, List<RowerData> dataList) {
        view.setDataList(dataList);
    }

    @BindingAdapter("extractor")
    public static void bindExtractor(RowerChartView view, RowerChartView.RowerDataField extractor) {
        view.setExtractor(extractor);
    }
}
