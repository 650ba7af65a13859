package nc

import kotlinx.coroutines.flow.FlowCollector

/** A collector of a flow's values that its continuation resumes through emit. */
interface a0_2 : FlowCollector<Any?>
