/*
 * Draws one selectable billing plan as a horizontal row. On the left are a selection icon, a
 * scrolling one-line title and an optional subtitle; on the right are an optional struck-through
 * original price, the price and an optional "/unit" suffix. Each instance is itself a composable
 * function value, so a caller builds it with all display values and then invokes it inside
 * composition. No state is held across recompositions.
 */
package billing.ui

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.velririo.billing.R
import com.velririo.billing.style.localCustomTypography
import com.velririo.billing.style.pxToDp

/**
 * The discount value only decides whether originalPrice is shown; both price strings are displayed
 * as given and never derived from it.
 */
class PlanOptionItem(
    private val isSelected: Boolean,
    private val modifier: Modifier,
    private val title: String,
    private val titleColor: Color,
    private val subtitle: String,
    private val subtitleColor: Color,
    private val discount: Int,
    private val originalPrice: String,
    private val price: String,
    private val unit: String,
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        // The outer row fills the available size, and SpaceBetween pushes the price block to the
        // end edge.
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.pxToDp(), vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the left block all width the price block leaves, so a long title
            // scrolls in place instead of pushing the prices out of view.
            Row(
                modifier = Modifier.weight(1.0f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only in the selected state is the caller's modifier applied, chained after the
                // 20 px size and circle clip, so anything it draws is clipped to that circle.
                if (isSelected) {
                    Box(
                        modifier = Modifier.size(
                            20.pxToDp()
                        ).clip(CircleShape).then(modifier),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            modifier = Modifier,
                            painter = painterResource(R.drawable.vsl_billing_ic_checked),
                            contentDescription = "Icon Selected",
                            tint = Color.Unspecified
                        )
                    }
                } else {
                    // The unselected icon keeps the same 20 px size, so switching states does not
                    // shift the text.
                    Icon(
                        painter = painterResource(R.drawable.vsl_ic_sub_unselected),
                        contentDescription = "Icon Unselected",
                        modifier = Modifier.size(20.pxToDp()),
                        tint = Color.Unspecified
                    )
                }
                // This gap is given in dp, unlike the pxToDp sizes used elsewhere in the row.
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // With Int.MAX_VALUE iterations the marquee keeps repeating whenever the
                    // single-line title is wider than its space.
                    Text(
                        text = title,
                        modifier = Modifier.basicMarquee(iterations = Int.MAX_VALUE),
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = localCustomTypography.current.body.bold,
                    )
                    // An empty subtitle drops the text along with its 8 px top padding.
                    if (subtitle.isNotEmpty()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = 8.pxToDp()).basicMarquee(iterations = Int.MAX_VALUE),
                            color = subtitleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = localCustomTypography.current.caption1.regular,
                        )
                    }
                }
            }

            // Bottom alignment lines up the smaller footnote texts with the bottom of the bold
            // price.
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // A discount of 0 or below hides the original price; for example, a discount of 20
                // puts originalPrice, struck through, before price.
                if (discount > 0) {
                    Text(
                        text = originalPrice,
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = localCustomTypography.current.footnote.medium,
                        textDecoration = TextDecoration.LineThrough,
                    )
                }
                // The 4 px horizontal padding keeps the price apart from the struck-through price
                // and the unit suffix.
                Text(
                    text = price,
                    modifier = Modifier.padding(horizontal = 4.pxToDp(), vertical = 0.dp),
                    color = titleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = localCustomTypography.current.body.bold,
                )
                // For example, unit "month" renders as "/month", while an empty unit shows no
                // suffix.
                if (unit.isNotEmpty()) {
                    Text(
                        text = "/$unit",
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = localCustomTypography.current.footnote.medium,
                    )
                }
            }
        }
    }
}
