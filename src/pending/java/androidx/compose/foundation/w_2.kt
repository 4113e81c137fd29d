/*
 * Bundles several composable slot bodies into one ContentSlot, so a single class can stand in for
 * each of them. The kind number picks the body, and the three untyped values carry that body's
 * arguments. The slot's three call arguments arrive as a modifier, a composer and an int. Kinds 0
 * to 2 forward to existing foundation helpers. Any other kind draws a bottom sheet with a title, a
 * tilted preview or placeholder, a badge, a styled message and one or two buttons.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.ToggleableKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextFieldScrollKt
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.R
import com.facebook.appevents.g_2
import functions.ContentSlot
import sheet.BlurredPreviewImage
import app.sysazo.DialogLambdas
import app.theme.AppShapes
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * Holds the arguments for whichever body kind selects. first, second and third are untyped, so
 * only the casts in invoke fix their real types. If the stored values do not match kind, the
 * mismatch shows up as a ClassCastException when invoke runs, not when the object is built.
 */
class w_2(val first: Any?, val second: Any?, val third: Any?, val enabled: Boolean, val kind: Int) : ContentSlot {
    /**
     * Builds the sheet body with kind 3. The argument order is reversed against the fields: the
     * first lambda lands in third and becomes the accent button's click action, the second lambda
     * lands in second and closes, and the string becomes first, the preview image path.
     */
    constructor(enabled: Boolean, third: () -> Unit, second: () -> Unit, first: String) : this(first, second, third, enabled, 3)
    /**
     * Builds the kind 0 body, keeping the string, Role and click lambda in field order so they
     * line up with the casts in the forward to ClickableKt.b.
     */
    constructor(enabled: Boolean, first: String, second: Role, third: () -> Unit) : this(first, second, third, enabled, 0)

    /**
     * The forwarded branches cast p1, p2 and p3 to Modifier, Composer and Int. The sheet branch
     * reads none of the three and takes the composer from currentComposer instead.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
       // Kinds 0 to 2 return the forwarded result directly. Any other value, including the 3 set
       // by the first secondary constructor, falls through to the sheet below.
       when (kind) {
             0 -> return ClickableKt.b(enabled, first as String?, second as Role?, third as () -> Unit, p1 as Modifier, p2 as Composer, p3 as Int)
             1 -> return ToggleableKt.a(first as ToggleableState, enabled, second as Role?, third as () -> Unit, p1 as Modifier, p2 as Composer, p3 as Int)
             2 -> return TextFieldScrollKt.b(first as TextFieldScrollerPosition, enabled, second as OverscrollEffect?, third as MutableInteractionSource?, p1 as Modifier, p2 as Composer, p3 as Int)
       }
        // These casts follow the first secondary constructor's layout. A null path is allowed and
        // switches the preview to a placeholder, while a null in either lambda slot would fail its
        // cast.
        val onExportSuccess = third as () -> Unit
        val onClose = second as () -> Unit
        val blurredPreviewImagePath = first as String?

        val accentColor = ColorPalette.accent
        val badgeShape = AppShapes.cornerRadius

        g_2.I(false, currentComposer, 0, 0)

        // Everything below stacks top to bottom in a full-width column with 16dp side padding.
        // Items are centred horizontally, and the column's height wraps its content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Drag Handle
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 6.dp)
                    .size(width = 80.dp, height = 4.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(ColorPalette.dragHandle)
            )

            // Header
            Text(
                text = stringResource(R.string.daily_limit_reached),
                style = AppTheme.SheetTypography.titleMedium.copy(
                    fontWeight = FontWeight.Bold
                ),
                color = ColorPalette.titleText,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(vertical = 8.dp)
            )

            // Image Preview with Badge
            Box(
                modifier = Modifier
                    .size(width = 255.dp, height = 200.dp),
                contentAlignment = Alignment.Center
            ) {
                // Example: any non-null path shows a 140 by 175dp image, tilted 8 degrees
                // counter-clockwise at the top start. A null path shows a 150 by 180dp filled box
                // at the same tilt. In both cases the badge at the bottom end overlaps it inside
                // the 255 by 200dp frame.
                if (blurredPreviewImagePath != null) {
                    // Padding comes before size, so the 34dp start inset shifts the image inside
                    // the frame rather than shrinking it. Rotate comes before border and clip, so
                    // the outline and the rounded cut both turn with the image.
                    BlurredPreviewImage(
                        modifier = Modifier
                            .padding(start = 34.dp)
                            .size(width = 140.dp, height = 175.dp)
                            .rotate(-8f)
                            .border(
                                width = 2.dp,
                                color = accentColor,
                                shape = RoundedCornerShape(badgeShape)
                            )
                            .clip(RoundedCornerShape(badgeShape))
                            .align(Alignment.TopStart),
                        imagePath = blurredPreviewImagePath
                    )
                } else {
                    // Placeholder if no preview image
                    Box(
                        modifier = Modifier
                            .size(width = 150.dp, height = 180.dp)
                            .rotate(-8f)
                            .border(2.dp, accentColor, RoundedCornerShape(badgeShape))
                            .clip(RoundedCornerShape(badgeShape))
                            .background(ColorPalette.placeholderBackground)
                            .align(Alignment.TopStart)
                            .padding(end = 21.dp)
                    )
                }

                // Premium Badge
                Image(
                    painter = painterResource(R.drawable.img_badge),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(width = 117.dp, height = 96.dp)
                )
            }

            // Text Content
            Text(
                text = buildAnnotatedString {
                    // The message joins five string resources in this order with no separators
                    // added, so any spacing between the pieces must come from the strings
                    // themselves.
                    append(stringResource(R.string.you_can_enjoy_more))
                    // Only this piece and the one at the second withStyle get the accent colour
                    // and semi-bold weight; the other three inherit the body style given below.
                    withStyle(
                        SpanStyle(
                            color = accentColor,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(stringResource(R.string.free_generations_tomorrow))
                    }
                    append(stringResource(R.string.or_text))
                    withStyle(
                        SpanStyle(
                            color = accentColor,
                            fontWeight = FontWeight.SemiBold
                        )
                    ) {
                        append(stringResource(R.string.upgrade_to_premium))
                    }
                    append(stringResource(R.string.for_unlimited_access))
                },
                style = AppTheme.SheetTypography.bodyMedium.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                ),
                color = ColorPalette.bodyText,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 20.dp)
            )

            // Premium Button
            if (enabled) {
                // Shown only when enabled is true. When it is false, the column goes straight from
                // the message to the spacer, so the close button sits 8dp below the text.
                Button(
                    onClick = onExportSuccess,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = accentColor,
                        contentColor = Color.White
                    ),
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
                    content = DialogLambdas.headerContent
                )
            }

            // This gap is outside the enabled check, so it always precedes the close button,
            // whichever item comes before it.
            Spacer(modifier = Modifier.height(8.dp))

            // Close Button
            Button(
                onClick = onClose,
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = accentColor
                ),
                border = androidx.compose.foundation.BorderStroke(1.dp, accentColor),
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
                content = DialogLambdas.bodyContent
            )

            Spacer(modifier = Modifier.height(36.dp)) // Extra padding at bottom
        }
        // The sheet branch has no result to report, so it returns Unit to satisfy the Any return
        // type.
        return Unit
    }
}
