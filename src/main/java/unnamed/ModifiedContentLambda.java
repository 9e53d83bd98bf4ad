/*
 * Composable body that draws a clickable surface holding the captured content. The modifier is
 * decorated with the shape and with a color resolved against the elevation. Ripple click handling
 * driven by enabled, onClick and the interaction source is added, and then one layout node is
 * emitted with the content invoked inside it. All inputs are fixed at construction; invoke only
 * reads the Compose changed bits to decide between emitting and skipping.
 */
package unnamed;

public final class ModifiedContentLambda implements Function22 {
   public final Flow modifier;
   public final Scheduler shape;
   public final long color;
   public final float elevation;
   public final FlowCollector4 interactionSource;
   public final boolean enabled;
   public final Function0 onClick;
   public final ComposableLambda content;

   public ModifiedContentLambda(Flow modifier, Scheduler shape, long color, float elevation, FlowCollector4 interactionSource, boolean enabled, Function0 onClick, ComposableLambda content) {
      this.modifier = modifier;
      this.shape = shape;
      this.color = color;
      this.elevation = elevation;
      this.interactionSource = interactionSource;
      this.enabled = enabled;
      this.onClick = onClick;
      this.content = content;
   }

   @Override
   public final Object invoke(Object scopeArg, Object changedArg) {
      ComposeScope scope = (ComposeScope) scopeArg;
      int changed = ((Number) changedArg).intValue();
      // In Compose's changed encoding, the low two bits equal to 2 mark the arguments as
      // unchanged. shouldExecute combines that with bit 0 to choose between running and skipping.
      boolean hasChanges = (changed & 3) != 2;
      Composer composer = (Composer) scope;
      if (composer.shouldExecute(changed & 1, hasChanges)) {
         SurfaceToken unusedToken = SurfaceTokens.DEFAULT;
         Flow flow = this.modifier.then(IdentityFlow.INSTANCE);
         long resolvedColor = SurfaceStyling.resolveColor(this.color, this.elevation, composer);
         // The offset passed to decorate comes from converting 0 with the current density.
         float offset = ((Density3) composer.consume(LocalKeys.DENSITY)).toPx(0.0F);
         Flow flow2 = SurfaceStyling.decorate(offset, resolvedColor, flow, this.shape);
         RippleIndication indication = Indications.ripple(7, 0.0F);
         Flow flow3 = ClickHandling.clickable(flow2, this.interactionSource, indication, this.enabled, null, this.onClick, 24);
         IndexedLambda local0 = new IndexedLambda(29);
         Flow flow4 = flow3.then(new LambdaElement(local0));
         MeasureRule measureRule = BoxRules.rememberMeasureRule(MapHelper.DEFAULT_ALIGNMENT, true);
         // The key hash and the local map are read before materializing so they describe this
         // composition point; both are written into the node below.
         int keyHash = AuthCredentialsFeatures.hashState(composer);
         LocalValueMap localMap = composer.currentLocalMap();
         Flow flow5 = ModifierMaterializer.materialize(composer, flow4);
         // Emit the layout node: create it while inserting, otherwise reuse the existing one
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeFactories.LAYOUT_NODE);
         } else {
            composer.useNode();
         }

         NodeUpdater.set(composer, NodeSetters.SET_MEASURE_RULE, measureRule);
         NodeUpdater.set(composer, NodeSetters.SET_LOCALS, localMap);
         NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
         // The hash is stored and pushed to the node only on first insertion or when it differs
         // from the remembered one. Unchanged recompositions therefore leave the node alone.
         if (composer.inserting || !ObjectUtils.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(keyHash);
            composer.apply(setKeyHash, keyHash);
         }

         NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, flow5);
         Integer zero = 0;
         // Content runs between node creation and endNode, so whatever it emits becomes a child of
         // this layout node; 0 tells it nothing is known to be unchanged.
         this.content.invoke(composer, zero);
         composer.endNode(true);
      } else {
         // Skipping leaves the previously emitted node and its children as they were.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
