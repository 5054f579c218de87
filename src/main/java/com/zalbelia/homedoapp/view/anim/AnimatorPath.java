package com.zalbelia.homedoapp.view.anim;

public class AnimatorPath {
}
