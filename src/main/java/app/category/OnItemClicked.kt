/*
 * A CategoryDetailEvent that carries the clicked CategoryStyle item.
 */
package app.category

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle

data class OnItemClicked(val item: CategoryStyle) : CategoryDetailEvent
