package com.zalbelia.homedoapp.view.weight;

public class SkillTextView {
}
