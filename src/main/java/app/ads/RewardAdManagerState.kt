package app.ads

import androidx.compose.runtime.Composable
import org.koin.compose.koinInject

/** The reward ad manager a screen shows its rewarded ads through: the one Koin binds. */
@Composable
fun rememberRewardAdManager(): RewardAdSource = koinInject()
