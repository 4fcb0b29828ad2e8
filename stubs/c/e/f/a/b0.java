package c.e.f.a;

/** Stand-in for QuickBlox's call types. */
public enum b0 {
    QB_CONFERENCE_TYPE_VIDEO, QB_CONFERENCE_TYPE_AUDIO
}
