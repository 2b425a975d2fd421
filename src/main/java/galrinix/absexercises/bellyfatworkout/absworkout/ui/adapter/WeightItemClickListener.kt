/*
 * Callbacks that WeightAdapter calls when a weight row is tapped or long-pressed.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.ui.adapter

import galrinix.absexercises.bellyfatworkout.absworkout.models.data.Weight

interface WeightItemClickListener {

    fun onItemClick(weight: Weight?)

    fun onItemLongClick(weight: Weight?)
}
