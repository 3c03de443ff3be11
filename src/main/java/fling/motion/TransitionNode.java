/*
 * Layout modifier that animates a child between a start and an end bound during a state
 * transition. measure takes one of three paths. A lookahead pass measures the child and records
 * its size in lastSize. A pass where visibleCondition holds builds enter, exit and origin
 * animations from transitionParams, animates size, slide and offset against the recorded size, and
 * places the child through PayloadEntity. Any other pass places the child unchanged.
 * getCurrentEasing picks the anchor alignment, which cachedEasing keeps for the length of a
 * transition, and reset clears the recorded size.
 */
package fling.motion;

import alignment.Alignment;
import alignment.AlignmentProvider;
import animation.AnimatedTransition;
import animation.AnimatedValue;
import animation.StateSource;
import app.compose.AnimationValues;
import app.compose.layout.ModifierNode;
import app.ui.lambda.MeasurableChild;
import app.ui.lambda.MeasureResult;
import app.ui.lambda.MeasureScope;
import app.ui.lambda.Placeable;
import app.ui.lambda.PlacementBlock;
import collections.EmptyLines;
import graphics.SlideOffset;
import kotlin.jvm.functions.Function0;
import unit.IntSizeValue;
import unit.LayoutDirection;
import unit.Offset;
import unit.SizeMath;

public final class TransitionNode extends ModifierNode {
   /**
    * Alignment fixed for the current transition; null once the state has settled.
    */
   public AlignmentProvider cachedEasing;
   public final BoundsLambda enterCallback;
   public final BoundsLambda exitCallback;
   public BannerState endBounds;
   public AnimatedTransition enterTransition;
   public AnimatedTransition exitTransition;
   /**
    * Packed width (high 32 bits) and height (low 32 bits) from the last lookahead measure, or
    * UNSPECIFIED before one and after reset.
    */
   public long lastSize;
   public StateSource transitionState;
   public PackEntity startBounds;
   public Function0 visibleCondition;
   public AnimatedTransition sizeTransition;
   public TransitionParams transitionParams;

   public TransitionNode(StateSource transitionState, AnimatedTransition enterTransition, AnimatedTransition exitTransition, AnimatedTransition sizeTransition, PackEntity startBounds, BannerState endBounds, Function0 visibleCondition, TransitionParams transitionParams) {
      super(1);
      this.transitionState = transitionState;
      this.enterTransition = enterTransition;
      this.exitTransition = exitTransition;
      this.sizeTransition = sizeTransition;
      this.startBounds = startBounds;
      this.endBounds = endBounds;
      this.visibleCondition = visibleCondition;
      this.transitionParams = transitionParams;
      this.lastSize = SizeConstants.UNSPECIFIED;
      SizeMath.constrain$default(0, 0, 15);
      // enterCallback serves as the spec for the size animation and exitCallback as the spec for
      // the extra-offset animation in measure.
      this.enterCallback = new BoundsLambda(this, 0);
      this.exitCallback = new BoundsLambda(this, 1);
   }

   /**
    * Returns the first anchor alignment found: start then end while the state is PreEnter or
    * Visible, end then start otherwise, and null when neither anchor has info.
    */
   public final AlignmentProvider getCurrentEasing() {
      if (this.transitionState.current().isAnyOf(RuleTarget.PreEnter, RuleTarget.Visible)) {
         AppDatabase info = this.startBounds.anchor.info;
         if (info != null) {
            return info.alignment;
         }

         info = this.endBounds.anchor.info;
         if (info != null) {
            return info.alignment;
         }
      } else {
         AppDatabase info = this.endBounds.anchor.info;
         if (info != null) {
            return info.alignment;
         }

         info = this.startBounds.anchor.info;
         if (info != null) {
            return info.alignment;
         }
      }

      return null;
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, MeasurableChild measurable, long constraints) {
      // When the target equals the current state, the transition has settled and the cache is
      // dropped. Otherwise the easing is picked once and kept, so it does not switch anchors
      // mid-transition, and Alignment.DEFAULT is used when no anchor offers one.
      if (this.transitionState.targetState() == this.transitionState.state.getValue()) {
         this.cachedEasing = null;
      } else if (this.cachedEasing == null) {
         AlignmentProvider easing = this.getCurrentEasing();
         this.cachedEasing = easing == null ? Alignment.DEFAULT : easing;
      }

      boolean lookahead = scope.isLookahead();
      EmptyLines emptyLines = EmptyLines.EMPTY;
      if (lookahead) {
         // the lookahead pass records the target size
         Placeable placeable = measurable.measure(constraints);
         // Packs the size as width << 32 | height; for example, 200 by 100 gives (200L << 32) |
         // 100, which the layout call unpacks with >> 32 and the low-32-bit mask.
         long size = (long)placeable.width << 32 | (long)placeable.height & 4294967295L;
         this.lastSize = size;
         return scope.layout((int)(size >> 32), (int)(4294967295L & size), emptyLines, new PlacementBlock(placeable, 3));
      } else if ((Boolean)this.visibleCondition.invoke()) {
         AnimatedTransition enter = this.transitionParams.enter;
         PackEntity start = this.transitionParams.start;
         BannerState end = this.transitionParams.end;
         AnimatedValue enterValue;
         if (enter != null) {
            enterValue = enter.animate(new TransitionLambda(start, end, 0), new TransitionLambda(start, end, 1));
         } else {
            enterValue = null;
         }

         AnimatedTransition exit = this.transitionParams.exit;
         AnimatedValue exitValue;
         if (exit != null) {
            exitValue = exit.animate(new TransitionLambda(start, end, 2), new TransitionLambda(start, end, 3));
         } else {
            exitValue = null;
         }

         Object state = this.transitionParams.stateSource.get();
         RuleTarget preEnter = RuleTarget.PreEnter;
         Anchor startAnchor = start.anchor;
         Anchor endAnchor = end.anchor;
         SlideOffset origin;
         // Before entering, the start bounds' offset is preferred; in any other state the end
         // bounds' offset comes first. The origin is null when neither anchor has bounds.
         if (state == preEnter) {
            BoundsData bounds = startAnchor.bounds;
            if (bounds != null) {
               origin = new SlideOffset(bounds.offset);
            } else {
               bounds = endAnchor.bounds;
               if (bounds != null) {
                  origin = new SlideOffset(bounds.offset);
               } else {
                  origin = null;
               }
            }
         } else {
            BoundsData bounds = endAnchor.bounds;
            if (bounds != null) {
               origin = new SlideOffset(bounds.offset);
            } else {
               bounds = startAnchor.bounds;
               if (bounds != null) {
                  origin = new SlideOffset(bounds.offset);
               } else {
                  origin = null;
               }
            }
         }

         AnimatedTransition originTransition = this.transitionParams.size;
         AnimatedValue originValue;
         if (originTransition != null) {
            originValue = originTransition.animate(ListListener.transformOriginSpec, new AnimationValues(origin, start, end, 4));
         } else {
            originValue = null;
         }

         AnimationValues animations = new AnimationValues(enterValue, exitValue, originValue, 3);
         Placeable placeable = measurable.measure(constraints);
         long measuredSize = (long)placeable.width << 32 | (long)placeable.height & 4294967295L;
         long targetSize;
         // A recorded lookahead size is the target for the size, slide and offset animations, so
         // they head toward what the lookahead pass measured; without one, the current measurement
         // is the target.
         if (!IntSizeValue.sameSize(this.lastSize, SizeConstants.UNSPECIFIED)) {
            targetSize = this.lastSize;
         } else {
            targetSize = measuredSize;
         }

         AnimatedTransition sizeAnimation = this.enterTransition;
         AnimatedValue animatedSize;
         if (sizeAnimation != null) {
            // enterTransition drives the animated layout size; without it the measured size is
            // used directly.
            animatedSize = sizeAnimation.animate(this.enterCallback, new AnimationLambda(this, targetSize, 0));
         } else {
            animatedSize = null;
         }

         long layoutSize = SizeMath.alignedOffset(constraints, animatedSize != null ? ((IntSizeValue)animatedSize.getValue()).packed : measuredSize);
         AnimatedTransition slideAnimation = this.exitTransition;
         long slideOffset;
         if (slideAnimation != null) {
            // The slide offset stays separate and goes to PayloadEntity on its own, not summed
            // into the placement offset.
            slideOffset = ((Offset)slideAnimation.animate(ListListener.slideSpec, new AnimationLambda(this, targetSize, 1)).getValue()).packed;
         } else {
            slideOffset = 0L;
         }

         AnimatedTransition offsetAnimation = this.sizeTransition;
         long extraOffset;
         if (offsetAnimation != null) {
            extraOffset = ((Offset)offsetAnimation.animate(this.exitCallback, new AnimationLambda(this, targetSize, 2)).getValue()).packed;
         } else {
            extraOffset = 0L;
         }

         AlignmentProvider easing = this.cachedEasing;
         long alignedOffset;
         if (easing != null) {
            // Alignment here always uses left-to-right, placing a targetSize box within
            // layoutSize; the result is then added to the extra offset.
            alignedOffset = easing.align(targetSize, layoutSize, LayoutDirection.Ltr);
         } else {
            alignedOffset = 0L;
         }

         long offset = Offset.plus(alignedOffset, extraOffset);
         return scope.layout((int)(layoutSize >> 32), (int)(4294967295L & layoutSize), emptyLines, new PayloadEntity(placeable, offset, slideOffset, animations));
      } else {
         // Neither lookahead nor visible: the child is measured and placed at its own size with no
         // animation.
         Placeable placeable = measurable.measure(constraints);
         return scope.layout(placeable.width, placeable.height, emptyLines, new PlacementBlock(placeable, 4));
      }
   }

   @Override
   public final void reset() {
      // Clearing the recorded size makes the next visible pass target the measured size until a
      // lookahead pass records a size again.
      this.lastSize = SizeConstants.UNSPECIFIED;
   }
}
