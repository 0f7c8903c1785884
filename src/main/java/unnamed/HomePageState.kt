package unnamed

/** The Home feed fragment's page helper; it keeps no state of its own yet. */
class HomePageState
