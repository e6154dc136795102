/*
 * Callbacks for a workshop entry: both pass the view binding, its SubWorkshopData, position and
 * selection state, and differ only by which method runs.
 */
package com.selleria.ratutor.interfaces;

import com.selleria.ratutor.databinding.ItemsItemViewBinding;
import com.selleria.ratutor.models.apiResponseModels.SubWorkshopData;

public interface WorkshopClickListener {

    void onAutoWorkshopClick(ItemsItemViewBinding itemViewBinding, SubWorkshopData subWorkshopData, int position, boolean isSelected);

    void onWorkshopClick(ItemsItemViewBinding itemViewBinding, SubWorkshopData subWorkshopData, int position, boolean isSelected);
}
