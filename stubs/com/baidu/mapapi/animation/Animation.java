// Stand-in for the Baidu map SDK's marker animation (com.baidu.mapapi.animation), not served here: timing and listener of a marker animation.
package com.baidu.mapapi.animation;

public abstract class Animation {
    public enum RepeatMode { RESTART }

    public interface AnimationListener {
        void onAnimationStart();
        void onAnimationEnd();
        void onAnimationCancel();
        void onAnimationRepeat();
    }

    long duration;
    int repeatCount;
    RepeatMode repeatMode = RepeatMode.RESTART;
    AnimationListener listener;

    public void setDuration(long duration) { this.duration = duration; }
    public void setRepeatCount(int repeatCount) { this.repeatCount = repeatCount; }
    public void setRepeatMode(RepeatMode repeatMode) { this.repeatMode = repeatMode; }
    public void setAnimationListener(AnimationListener listener) { this.listener = listener; }

    /** Runs the animation's course on the main thread: start, each repeat, end. */
    public void run(android.os.Handler main) {
        final AnimationListener l = listener;
        if (l == null) return;
        l.onAnimationStart();
        for (int i = 1; i <= repeatCount; i++) main.postDelayed(l::onAnimationRepeat, duration * i);
        main.postDelayed(l::onAnimationEnd, duration * (repeatCount + 1));
    }
}
