/*
 * Draws one tappable row: a 16 dp icon, a 22 dp gap, a white 14 sp label, and a right-arrow icon.
 * These sit in a 50 dp tall row with 18 dp side padding, optionally followed by a 1 dp divider.
 * The label has weight 1, so it takes the remaining width and pushes the arrow to the far edge.
 * Both icons use an unspecified tint, so the drawables keep their own colors.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvovia.happy.look.R

/**
 * iconRes and textRes must be resource ids that painterResource and stringResource can resolve.
 * The background color fills the whole item, including the divider strip. onClick fires on a tap
 * anywhere in the column. showDivider defaults to true, and callers pass false to leave out the
 * separator.
 */
@Composable
fun ItemView(@DrawableRes iconRes: Int, @StringRes textRes: Int, background: Color, onClick: () -> Unit, showDivider: Boolean = true) {
    // wrapContentHeight sizes the item from its children: 50 dp without the divider and 51 dp with
    // it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(background)
            .clickable { onClick() },
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(horizontal = 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.Unspecified
                    )
                    Spacer(Modifier.width(22.dp))
                    Text(
                        text = stringResource(textRes),
                        color = Color.White,
                        fontSize = 14.sp,
                        modifier = Modifier.weight(1F)
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier.size(16.dp)
                    )
                }
            )
            if (showDivider) {
                // The padding is applied before the divider's own full-width sizing, so the line
                // is inset 18 dp on each side to match the row content.
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 18.dp),
                    color = Color(0xFF373738),
                    thickness = 1.dp
                )
            }
        }
    )
}
